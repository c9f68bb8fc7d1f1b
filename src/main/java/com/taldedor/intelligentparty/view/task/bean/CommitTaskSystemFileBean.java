/*
 * Holds a filename and filepath pair as public string fields.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class CommitTaskSystemFileBean
{
    public String filename;
    public String filepath;
}
