/*
 * Carries a project list response: a code and msg around Data items. Each item is a project with
 * an id, name, pm, type_id, ctype, buis_type_id, buis_type, member count, start and end times,
 * owner_dept, super_dept, price and description. Every Data field is a string, including the count
 * and the price. Data also has a fourteen-argument constructor and a toString that prints all
 * fields for logging.
 */
package com.taldedor.intelligentparty.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectBean {


    /**
     * code : 10000
     * msg :
     * data : [{"id":"4174b530-d741-11e8-94bd-e4434b5de2c0","name":"研发部协同","pm":"测试01","type_id":"1","ctype":"1",
     * "member_count":"5","start_time":"2018/11/20","end_time":"2019/5/2","buis_type_id":"1","buis_type":"1",
     * "owner_dept":"开发1组","super_dept":"她","price":"4000000000","describe":"这是个新的任务的描述啊"}]
     */

    public int code;
    public String msg;
    public List<Data> data;

    public static class Data implements Serializable {
        /**
         * id : 4174b530-d741-11e8-94bd-e4434b5de2c0
         * name : 研发部协同
         * pm : 测试01
         * type_id : 1
         * ctype : 1
         * member_count : 5
         * start_time : 2018/11/20
         * end_time : 2019/5/2
         * buis_type_id : 1
         * buis_type : 1
         * owner_dept : 开发1组
         * super_dept : 她
         * price : 4000000000
         * describe : 这是个新的任务的描述啊
         */

        public String id;
        public String name;
        public String pm;
        public String type_id;
        public String ctype;
        /**
         * member_count is text. Integer.parseInt throws on an empty string, so check before
         * parsing.
         */
        public String member_count;
        public String start_time;
        public String end_time;
        /**
         * buis_type_id and buis_type both hold "1" in the sample, but they are separate fields and
         * nothing ties them together.
         */
        public String buis_type_id;
        public String buis_type;
        public String owner_dept;
        public String super_dept;
        /**
         * price stays a string. The sample value 4000000000 is above Integer.MAX_VALUE
         * (2147483647), so parse it as a long or BigDecimal, not an int.
         */
        public String price;
        public String describe;


        /**
         * All fourteen parameters are strings in field order, so a swapped pair such as type_id
         * and ctype compiles and is stored without notice.
         */
        public Data(String id, String name, String pm, String type_id, String ctype, String member_count, String start_time, String end_time, String buis_type_id, String buis_type, String owner_dept, String super_dept, String price, String describe) {
            this.id = id;
            this.name = name;
            this.pm = pm;
            this.type_id = type_id;
            this.ctype = ctype;
            this.member_count = member_count;
            this.start_time = start_time;
            this.end_time = end_time;
            this.buis_type_id = buis_type_id;
            this.buis_type = buis_type;
            this.owner_dept = owner_dept;
            this.super_dept = super_dept;
            this.price = price;
            this.describe = describe;
        }

        @Override
        public String toString() {
            // Every field is quoted, so null prints as 'null' and an empty string as ''.
            return "Data{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", pm='" + pm + '\'' +
                    ", type_id='" + type_id + '\'' +
                    ", ctype='" + ctype + '\'' +
                    ", member_count='" + member_count + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", buis_type_id='" + buis_type_id + '\'' +
                    ", buis_type='" + buis_type + '\'' +
                    ", owner_dept='" + owner_dept + '\'' +
                    ", super_dept='" + super_dept + '\'' +
                    ", price='" + price + '\'' +
                    ", describe='" + describe + '\'' +
                    '}';
        }
    }
}
