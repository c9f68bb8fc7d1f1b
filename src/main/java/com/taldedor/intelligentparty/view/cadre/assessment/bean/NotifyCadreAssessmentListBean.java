package com.taldedor.intelligentparty.view.cadre.assessment.bean;

/**
 * Declares no fields, so it keeps nothing. The list entries in the sample have the same keys as
 * CadreAssessmentListBean.PageData.
 */
public class NotifyCadreAssessmentListBean {

    /**
     *     "data": {
     *         "pageNum": 1,
     *         "total": 1,
     *         "list": [
     *             {
     *                 "assessmentId": "35863682ab404599a041dc8f0c59e9b8",
     *                 "status": "2",
     *                 "effectiveTime": 1670667136000,
     *                 "type": "1",
     *                 "title": "第三季度整改通知",
     *                 "creatTime": 1670643814000,
     *                 "content": "<p>第三季度整改通知<br></p>"
     *             }
     *         ],
     *         "pageSize": 200
     *
     *     },
     *     "message": "[数据获取成功]",
     *     "code": 0
     */

}
