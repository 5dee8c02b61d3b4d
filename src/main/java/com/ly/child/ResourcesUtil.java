package com.ly.child;

import com.ly.core.utils.ResUtil;

/**
 * The same resource lookups for plug-ins, over the resources given to ResUtil.setResource.
 */
public class ResourcesUtil extends ResUtil {
}
