/*
 * Carries a list of job posts: a code and msg around Data entries, each pairing a postId with a
 * display name.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class PostBean {

    /**
     * code : 10000
     * msg : None
     * data : [{"postId":"f2981cd0-86e4-11e9-8dbd-e4434b5de2c0","name":"项目经理"},{"postId":"fd7fe4a0-86e3-11e9-8dbd-e4434b5de2c0","name":"研发部经理"},{"postId":"2a475570-ac17-11e6-90d0-e4434b5de2c0","name":"总院总工程师"},{"postId":"e6d916b3-0fca-11ea-8716-e4434b5de2c0","name":"人事专干"},{"postId":"f9c47ab0-86e4-11e9-8dbd-e4434b5de2c0","name":"技术支持部经理"}]
     */

    public int code;
    public String msg;
    public List<Data> data;

    /**
     * This is a non-static inner class, so creating one with new requires an enclosing PostBean.
     */
    public class Data {
        /**
         * postId : f2981cd0-86e4-11e9-8dbd-e4434b5de2c0
         * name : 项目经理
         */

        public String postId;
        public String name;

    }
}
