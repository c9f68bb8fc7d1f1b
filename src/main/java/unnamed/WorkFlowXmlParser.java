/*
 * Builds a list of PartyBranchWorkFlowBean from an XML pull parser in one forward pass. A
 * PartyBranchWorkFlow tag starts a new bean, FlowList gives it an empty flow list, WorkFlow adds a
 * step to it, and ChildStepList and ChildStep do the same for the most recent WorkFlow; end tags
 * are ignored. The current bean and workflow are carried between events, so nesting is inferred
 * from document order rather than checked.
 */
package unnamed;

import com.taldedor.intelligentparty.view.branch_work_flow.bean.PartyBranchWorkFlowBean;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class WorkFlowXmlParser {

    /**
     * The parser must already have its input set; it is read until END_DOCUMENT, and whatever was
     * collected before an error is still returned.
     */
    public static List<PartyBranchWorkFlowBean> parseWorkFlows(XmlPullParser xmlPullParser) {
        List<PartyBranchWorkFlowBean> workFlowBeanList = new ArrayList<PartyBranchWorkFlowBean>();
        PartyBranchWorkFlowBean workFlowBean = null;
        PartyBranchWorkFlowBean.WorkFlow workFlow = null;
        try {
            boolean done = false;
            while (!done) {
                int eventType = xmlPullParser.next();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName();
                        if ("PartyBranchWorkFlow".equals(tagName)) {
                            String name = xmlPullParser.getAttributeValue(null, "name");
                            String type = xmlPullParser.getAttributeValue(null, "type");
                            String icon = xmlPullParser.getAttributeValue(null, "icon");
                            workFlowBean = new PartyBranchWorkFlowBean();
                            workFlowBean.setName(name);
                            workFlowBean.setType(type);
                            workFlowBean.setIcon(icon);
                            // The bean is appended as soon as its tag opens, so the attributes and
                            // flows filled in afterwards reach the returned list through the same
                            // reference.
                            workFlowBeanList.add(workFlowBean);
                        }
                        // A FlowList appearing before any PartyBranchWorkFlow dereferences a null
                        // workFlowBean; the catch below then ends parsing with the beans gathered
                        // so far.
                        if ("FlowList".equals(tagName)) {
                            workFlowBean.setFlowList(new ArrayList<PartyBranchWorkFlowBean.WorkFlow>());
                        }
                        if ("WorkFlow".equals(tagName)) {
                            workFlow = new PartyBranchWorkFlowBean.WorkFlow();
                            String name = xmlPullParser.getAttributeValue(null, "name");
                            String isChildStep = xmlPullParser.getAttributeValue(null, "isChildStep");
                            String path = xmlPullParser.getAttributeValue(null, "path");
                            String isJump = xmlPullParser.getAttributeValue(null, "isJump");
                            String flowId = xmlPullParser.getAttributeValue(null, "flowId");
                            workFlow.setName(name);
                            // Only the exact value "1" sets the flag; "0", "true" or a missing
                            // attribute, for which getAttributeValue returns null, all give false.
                            workFlow.setChildStep("1".equals(isChildStep));
                            workFlow.setPath(path);
                            workFlow.setJump("1".equals(isJump));
                            workFlow.setFlowId(flowId);
                            workFlowBean.getFlowList().add(workFlow);
                        }
                        // ChildStepList and ChildStep attach to the latest WorkFlow even after it
                        // has closed, since END_TAG resets nothing.
                        if ("ChildStepList".equals(tagName)) {
                            workFlow.setChildStepList(new ArrayList<PartyBranchWorkFlowBean.ChildStep>());
                        }
                        if ("ChildStep".equals(tagName)) {
                            String name = xmlPullParser.getAttributeValue(null, "name");
                            String isJump = xmlPullParser.getAttributeValue(null, "isJump");
                            String path = xmlPullParser.getAttributeValue(null, "path");
                            String flowId = xmlPullParser.getAttributeValue(null, "flowId");
                            PartyBranchWorkFlowBean.ChildStep childStep = new PartyBranchWorkFlowBean.ChildStep();
                            childStep.setName(name);
                            childStep.setJump("1".equals(isJump));
                            childStep.setPath(path);
                            childStep.setFlowId(flowId);
                            workFlow.getChildStepList().add(childStep);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        done = true;
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return workFlowBeanList;
    }

}
