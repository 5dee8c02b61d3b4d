/*
 * Wraps a String-keyed HashMap as a typed parameter bag. Only getObject and putObject touch the
 * map directly, each locking on the map for one operation, and every typed getter and setter goes
 * through them. Getters return the caller's default when a value is missing or cannot be
 * converted, and convert between Integer, Float, Boolean and String where the code allows. Each
 * call takes the lock separately, so a read followed by a write is not one atomic step.
 */
package com.ly.core.base;

import java.util.HashMap;

public class BaseMapParam {
    /**
     * Never null after construction, and it is also the lock object for every access.
     */
    private HashMap<String, Object> param = null;

    public BaseMapParam() {
        this.param = new HashMap<>();
    }

    /**
     * The given map is kept by reference, not copied, so the caller and this object share its
     * entries; null yields a fresh empty map.
     */
    public BaseMapParam(HashMap<String, Object> param) {
        if (param != null) {
            this.param = param;
        } else {
            this.param = new HashMap<>();
        }
    }

    public boolean hasKey(String key) {
        synchronized (param) {
            return param.containsKey(key);
        }
    }

    public void removeKey(String key) {
        if (key == null) {
            return;
        }
        synchronized (param) {
            param.remove(key);
        }
    }

    public Object getObject(String key) {
        synchronized (param) {
            return param.get(key);
        }
    }

    public void putObject(String key, Object value) {
        synchronized (param) {
            param.put(key, value);
        }
    }

    /**
     * get string value by key parameter
     *
     * @param key key of param
     * @return value, default empty if can not get value
     */
    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * A stored null behaves like a missing key, since both return defValue. Any other value goes
     * through toString, so an Integer 7 yields "7".
     */
    public String getString(String key, String defValue) {
        Object ret = getObject(key);
        if (ret != null) {
            return ret.toString();
        }
        return defValue;
    }

    public void setString(String key, String value) {
        putObject(key, value);
    }

    /**
     * Resolution order: an Integer is unboxed; a String is parsed, so "42" gives 42 while "4.2" or
     * "abc" fails and falls through; a Boolean maps to 1 or 0. Anything else, such as a Long or
     * Float, returns defValue.
     */
    public int getInt(String key, int defValue) {
        Object value = getObject(key);
        if (value != null) {
            if (int.class.isAssignableFrom(value.getClass()) || Integer.class.isAssignableFrom(value.getClass())) {
                return (int) value;
            }
            if (String.class.isAssignableFrom(value.getClass())) {
                try {
                    return Integer.parseInt((String) value);
                } catch (Throwable ignored) {
                }
            }
            if (boolean.class.isAssignableFrom(value.getClass()) || Boolean.class.isAssignableFrom(value.getClass())) {
                if ((boolean) value) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
        return defValue;
    }

    public void setInt(String key, int value) {
        putObject(key, value);
    }

    /**
     * Only a Float or a parsable String converts, so "2.5" gives 2.5f, while an Integer or Double
     * stored under the key returns defValue.
     */
    public float getFloat(String key, float defValue) {
        Object value = getObject(key);
        if (value != null) {
            if (float.class.isAssignableFrom(value.getClass()) || Float.class.isAssignableFrom(value.getClass())) {
                return (float) value;
            }
            if (String.class.isAssignableFrom(value.getClass())) {
                try {
                    return Float.parseFloat((String) value);
                } catch (Throwable ignored) {
                }
            }
        }
        return defValue;
    }

    public void setFloat(String key, float value) {
        putObject(key, value);
    }

    /**
     * Boolean.parseBoolean never throws and yields true only for "true" in any case, so a String
     * such as "1" returns false rather than defValue. An Integer counts as true when it is
     * non-zero.
     */
    public boolean getBoolean(String key, boolean defValue) {
        Object value = getObject(key);
        if (value != null) {
            if (boolean.class.isAssignableFrom(value.getClass()) || Boolean.class.isAssignableFrom(value.getClass())) {
                return (boolean) value;
            }
            if (String.class.isAssignableFrom(value.getClass())) {
                try {
                    return Boolean.parseBoolean((String) value);
                } catch (Throwable ignored) {
                }
            }
            if (int.class.isAssignableFrom(value.getClass()) || Integer.class.isAssignableFrom(value.getClass())) {
                return (int) value != 0;
            }
        }
        return defValue;
    }

    public void setBoolean(String key, boolean value) {
        putObject(key, value);
    }
}
