/*
 * Holds two shapes of test data. Data is a list of groups, each with a String score and a list of
 * SubBean items holding a subjson string, an id and a public my_answer. Questions is a separate
 * shape: options of its own SubBean type, the user's answer, the answer, an int istrue, score, id,
 * TId and title. Its answers, score, id and istrue can be changed after creation, and each option
 * can be marked checked. Every nested type is static, so none needs an outer instance.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class OnlineTestDetailsBean {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        private List<GroupBean> group;

        public List<GroupBean> getGroup() {
            return group;
        }

        public static class GroupBean {
            private List<SubBean> sub;
            private String score;

            public List<SubBean> getSub() {
                return sub;
            }

            public String getScore() {
                return score;
            }

            public static class SubBean {
                private String subjson;
                private String id;
                /**
                 * Public with no accessor, unlike the private fields around it, so it can be read
                 * and written directly.
                 */
                public String my_answer;

                public String getSubjson() {
                    return subjson;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }

    public static class Questions {
        private List<SubBean> sub;
        private String myAnswer;
        private String answer;
        /**
         * An int flag, while score beside it is a String, so arithmetic on the score needs parsing
         * first.
         */
        private int istrue;
        private String id;
        private String score;
        private String TId;
        private String title;

        public List<SubBean> getSub() {
            return sub;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setIstrue(int istrue) {
            this.istrue = istrue;
        }

        public int getIstrue() {
            return istrue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTId() {
            return TId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A different class from Data.GroupBean.SubBean despite the same simple name, so an import
         * or a qualified name must pick the right one.
         */
        public static class SubBean {
            private String isCorrect;
            /**
             * The only SubBean field with a setter; isCorrect and identity can only be read.
             */
            private boolean checked;
            private String identity;

            public String getIsCorrect() {
                return isCorrect;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getIdentity() {
                return identity;
            }
        }
    }
}
