package com.taldedor.intelligentparty.view.activity.partyWork;

import java.io.Serializable;

/**
 * Every field is a String. The adapter parses form_item_type with Integer.parseInt to choose the
 * row layout.
 */
public class JoinPartyFlowStepFormBean implements Serializable {
    public String form_item_id; // 对应表单项ID
    public String form_item_type; // [1 多选，2 单选，3 文字，4 文件，5 选择人员]
    public String form_item_title; // 标题
    public String form_item_option; // 选项，JSON 列表
    public String form_item_answer; // 已填写的答案（JSON 或所选选项文本）
}
