/*
 * Pairs an integer code with an integer progress value, both public and settable through the
 * two-argument constructor.
 */
package com.taldedor.intelligentparty.view.task.bean;

public class CommitProgressSuccessBean
{
    public int code;

    public int progress;

    public CommitProgressSuccessBean(int code, int progress)
    {
        this.code = code;
        this.progress = progress;
    }

    /**
     * The no-argument constructor leaves code and progress at zero until a caller assigns them.
     */
    public CommitProgressSuccessBean()
    {
    }
}
