/*
 * Carries a list of party posts: a code and msg around a data list in which each entry pairs a
 * ppid with a display name. No constructors are declared, so every field starts at its default
 * value until it is filled from the data.
 */
package com.taldedor.intelligentparty.bean;

import java.util.List;

public class PartyPostBean {


    /**
     * code : 10000
     * msg :
     * data : [{"ppid":"a63919d0-3eb0-11ea-b4cd-e4434b5de2c0","name":"普通党员"},{"ppid":"a63917b0-3eb0-11ea-b4cd-e4434b5de2c0","name":"群众"},{"ppid":"a6390aa0-3eb0-11ea-b4cd-e4434b5de2c0","name":"中共委员"},{"ppid":"a6394de0-3eb0-11ea-b4cd-e4434b5de2c0","name":"中共纪委书记"},{"ppid":"a6392550-3eb0-11ea-b4cd-e4434b5de2c0","name":"中共纪委委员"},{"ppid":"a639fce0-3eb0-11ea-b4cd-e4434b5de2c0","name":"中共书记"},{"ppid":"a639e920-3eb0-11ea-b4cd-e4434b5de2c0","name":"中共副书记"},{"ppid":"a6392230-3eb0-11ea-b4cd-e4434b5de2c0","name":"中共支部委员"},{"ppid":"442d6046-4e7e-11ea-88a8-e4434b5de2c0","name":"组织委员"},{"ppid":"a63912d0-3eb0-11ea-b4cd-e4434b5de2c0","name":"宣传委员"},{"ppid":"a639b580-3eb0-11ea-b4cd-e4434b5de2c0","name":"纪检委员"},{"ppid":"a6390b70-3eb0-11ea-b4cd-e4434b5de2c0","name":"青年委员"},{"ppid":"a6394180-3eb0-11ea-b4cd-e4434b5de2c0","name":"妇女委员"},{"ppid":"e6d916b3-0fca-11ea-8716-e4434b5de2c0","name":"人事专干"},{"ppid":"c95a3050-0bf4-11ea-bacc-e4434b5de2c0","name":"审批领导"}]
     */

    public int code;
    public String msg;
    public List<Data> data;

    /**
     * Data is a non-static inner class. Creating one with new needs an existing PartyPostBean,
     * written as outer.new Data(), and each instance holds a hidden reference to that outer
     * object.
     */
    public class Data {
        /**
         * ppid : a63919d0-3eb0-11ea-b4cd-e4434b5de2c0
         * name : 普通党员
         */

        public String ppid;
        public String name;
    }
}
