package com.eldaza.chezhubang.android.base.rn.core.bundle.records;

/**
 * 已部署 bundle 的记录，每个组件名一条，insert 覆盖旧记录
 */
public interface BundleRecords {
    Item query(String name);

    void insert(Item item);

    class Item {
        private String name;
        private String versionName;
        private String mainIndexFileName;
        /** 1 内置（assets），2 远程 */
        private int type;
        private boolean deploy;
        private String sourceUri;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getMainIndexFileName() {
            return mainIndexFileName;
        }

        public void setMainIndexFileName(String mainIndexFileName) {
            this.mainIndexFileName = mainIndexFileName;
        }

        public void setType(int type) {
            this.type = type;
        }

        int type() {
            return type;
        }

        public boolean isDeploy() {
            return deploy;
        }

        public void setDeploy(boolean deploy) {
            this.deploy = deploy;
        }

        public void setSourceUri(String sourceUri) {
            this.sourceUri = sourceUri;
        }

        String sourceUri() {
            return sourceUri;
        }

        @Override
        public String toString() {
            return "Item{name='" + name + "', versionName='" + versionName + "', mainIndexFileName='" + mainIndexFileName
                    + "', type=" + type + ", deploy=" + deploy + ", sourceUri='" + sourceUri + "'}";
        }
    }
}
