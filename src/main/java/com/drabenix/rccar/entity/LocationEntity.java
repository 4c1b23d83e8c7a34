/*
 * Plain data holder for a three-level region list read from JSON: the top object keeps a list of
 * PBean, each PBean lists CBean entries, and each CBean lists ABean entries, which have no n list
 * and so end the tree. Every field is null until a parser or caller sets it, and the getters hand
 * back the stored list itself rather than a copy.
 */
package com.drabenix.rccar.entity;

import java.util.List;

/**
 * Region tree: province (PBean) -> city (CBean) -> area (ABean).
 * Field names match the JSON keys; n holds the next level down.
 */
public class LocationEntity {

    private List<PBean> p;

    public List<PBean> getP() {
        return p;
    }

    public void setP(List<PBean> p) {
        this.p = p;
    }

    /**
     * The nested classes are static, so each level can be created without an instance of the
     * enclosing class.
     */
    public static class PBean {
        private String k;
        private String v;

        private List<CBean> n;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public List<CBean> getN() {
            return n;
        }

        public void setN(List<CBean> n) {
            this.n = n;
        }

        public static class CBean {
            private String k;
            private String v;

            private List<ABean> n;

            public String getK() {
                return k;
            }

            public void setK(String k) {
                this.k = k;
            }

            public String getV() {
                return v;
            }

            public void setV(String v) {
                this.v = v;
            }

            public List<ABean> getN() {
                return n;
            }

            public void setN(List<ABean> n) {
                this.n = n;
            }

            /**
             * Holds only the two strings, so any walk down the tree stops here.
             */
            public static class ABean {
                private String k;
                private String v;

                public String getK() {
                    return k;
                }

                public void setK(String k) {
                    this.k = k;
                }

                public String getV() {
                    return v;
                }

                public void setV(String v) {
                    this.v = v;
                }
            }
        }
    }
}
