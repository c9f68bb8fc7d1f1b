/*
 * Models a module tree. A top-level module has an id, name, parent id, url and icon, and its
 * modularChildren list holds ModuleChildren entries. Each of those can hold further children, to
 * any depth. Both levels are Serializable, so a whole tree can be passed as one object.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class MoreModuleBean implements Serializable {
    /**
     * 模块ID
     */
    public String modularId;
    /**
     * 模块名称
     */
    public String modularName;
    /**
     * 模块上级ID
     */
    public String modularParentId;
    /**
     * 模块地址
     */
    public String modularUrl;
    /**
     * 模块图标
     */
    public String modularIcon;

    /**
     * 子模块
     */
    public List<ModuleChildren> modularChildren;

    /**
     * This is a non-static inner class, so each instance made with new needs an enclosing
     * MoreModuleBean and keeps a hidden reference to it, which Java serialization also writes.
     * Unlike the top level, it adds modularH5Url.
     */
    public class ModuleChildren implements Serializable {
        /**
         * 模块ID
         */
        public String modularId;
        /**
         * 模块名称
         */
        public String modularName;
        /**
         * 模块上级ID
         */
        public String modularParentId;
        /**
         * 模块地址
         */
        public String modularUrl;
        /**
         * 模块图标
         */
        public String modularIcon;

        /**
         * 模块H5地址
         */
        public String modularH5Url;

        /**
         * 子模块
         */
        public List<ModuleChildren> modularChildren;
    }
}
