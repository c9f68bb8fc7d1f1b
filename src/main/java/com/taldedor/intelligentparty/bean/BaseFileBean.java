/*
 * File reference with path, id, extension and name, all as strings.
 */
package com.taldedor.intelligentparty.bean;

public class BaseFileBean {

    public String file_path;
    public String file_id;
    public String file_ext;
    public String file_name;
}
