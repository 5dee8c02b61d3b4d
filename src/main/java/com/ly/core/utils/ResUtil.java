/*
 * Turns resource names into Android resource ids for the package and Resources set through
 * setResource. Each typed getter passes its name and type (layout, string, drawable and so on) to
 * getResourceId, which first takes a numeric name as the id itself and otherwise looks the name up
 * with Resources.getIdentifier.
 */
package com.ly.core.utils;

import android.content.res.Resources;

public class ResUtil {
    private static Resources mResources;
    private static String mDefPackage;

    /**
     * Must be called before any lookup; until then mResources is null and every non-numeric name
     * fails in getResourceId.
     */
    public static void setResource(Resources resources, String defPackage) {
        mResources = resources;
        mDefPackage = defPackage;
    }

    /**
     * A null name throws NullPointerException at once instead of reaching the parse or the lookup.
     */
    public static int getResourceId(String name, String defType) {
        if (name == null)
            throw new NullPointerException("name is null");
        try {
            // A name such as "2131230720" returns that number unchanged whatever defType is, while
            // "btn_ok" fails to parse and falls through to the lookup.
            return Integer.parseInt(name);
        } catch (Exception e) {
            // ignore
        }
        // getIdentifier returns 0 when no resource of that name and type exists in mDefPackage, so
        // callers get 0 rather than an exception.
        return mResources.getIdentifier(name, defType, mDefPackage);
    }

    /**
     * 获取布局的ID
     *
     * @param resourceName 布局名称
     * @return
     */
    public static int getLayoutId(String resourceName) {
        // Looks the name up under type "layout"; the other getters differ only in the type string
        // they pass.
        return getResourceId(resourceName, "layout");
    }

    /**
     * 获取string的ID
     *
     * @param resourceName
     * @return
     */
    public static int getStringId(String resourceName) {
        return getResourceId(resourceName, "string");
    }

    /**
     * 获取drawable的ID
     *
     * @param resourceName
     * @return
     */
    public static int getDrawableId(String resourceName) {
        return getResourceId(resourceName, "drawable");
    }

    /**
     * 获取图片的ID
     *
     * @param resourceName
     * @return
     */
    public static int getMipmapId(String resourceName) {
        return getResourceId(resourceName, "mipmap");
    }

    /**
     * 获取颜色的ID
     *
     * @param resourceName
     * @return
     */
    public static int getColorId(String resourceName) {
        return getResourceId(resourceName, "color");
    }

    /**
     * 获取尺寸的ID
     *
     * @param resourceName
     * @return
     */
    public static int getDimenId(String resourceName) {
        return getResourceId(resourceName, "dimen");
    }

    /**
     * 获取属性ID
     *
     * @param resourceName
     * @return
     */
    public static int getAttrId(String resourceName) {
        return getResourceId(resourceName, "attr");
    }

    /**
     * 获取样式ID
     *
     * @param resourceName
     * @return
     */
    public static int getStyleId(String resourceName) {
        return getResourceId(resourceName, "style");
    }

    /**
     * 获取动画ID
     *
     * @param resourceName
     * @return
     */
    public static int getAnimId(String resourceName) {
        return getResourceId(resourceName, "anim");
    }

    /**
     * 获取数组ID
     *
     * @param resourceName
     * @return
     */
    public static int getArrayId(String resourceName) {
        return getResourceId(resourceName, "array");
    }

    /**
     * 获取ID
     *
     * @param resourceName
     * @return
     */
    public static int getId(String resourceName) {
        return getResourceId(resourceName, "id");
    }

    /**
     * 获取整型ID
     *
     * @param resourceName
     * @return
     */
    public static int getIntegerId(String resourceName) {
        return getResourceId(resourceName, "integer");
    }

    /**
     * 获取布尔ID
     *
     * @param resourceName
     * @return
     */
    public static int getBoolId(String resourceName) {
        return getResourceId(resourceName, "bool");
    }
}
