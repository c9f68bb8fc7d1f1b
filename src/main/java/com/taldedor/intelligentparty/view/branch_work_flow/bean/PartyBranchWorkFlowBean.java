/*
 * Plain data holder for a branch work flow: a named and typed group with an icon and a list of
 * WorkFlow steps. A WorkFlow may in turn hold ChildStep entries. No accessor checks its value. The
 * lists are stored and returned as the same objects, so a field that was never set stays null.
 * WorkFlow and ChildStep share name, jump, path and flowId, and WorkFlow adds the childStep flag
 * and its list.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyBranchWorkFlowBean {

    /**
     * null until it is set. The getter returns the stored list itself, so a caller that changes it
     * changes this bean.
     */
    private List<WorkFlow> flowList;
    private String name;
    private String icon;
    private String type;

    public List<WorkFlow> getFlowList() {
        return flowList;
    }

    public void setFlowList(List<WorkFlow> flowList) {
        this.flowList = flowList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class WorkFlow {
        private String name;
        /**
         * Kept apart from childStepList, and nothing here keeps the flag consistent with whether
         * the list is present or empty.
         */
        private boolean childStep;
        /**
         * Typed as ArrayList rather than List, so the setter accepts only an ArrayList.
         */
        private ArrayList<ChildStep> childStepList;
        private boolean jump;
        private String path;
        private String flowId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChildStep() {
            return childStep;
        }

        public void setChildStep(boolean childStep) {
            this.childStep = childStep;
        }

        public ArrayList<ChildStep> getChildStepList() {
            return childStepList;
        }

        public void setChildStepList(ArrayList<ChildStep> childStepList) {
            this.childStepList = childStepList;
        }

        public boolean isJump() {
            return jump;
        }

        public void setJump(boolean jump) {
            this.jump = jump;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }
    }

    /**
     * Has the same fields as WorkFlow except the child-step ones, so steps nest only one level
     * deep.
     */
    public static class ChildStep {
        private String name;
        private boolean jump;
        private String path;
        private String flowId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isJump() {
            return jump;
        }

        public void setJump(boolean jump) {
            this.jump = jump;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }
    }
}
