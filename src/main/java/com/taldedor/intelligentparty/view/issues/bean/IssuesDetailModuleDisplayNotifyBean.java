package com.taldedor.intelligentparty.view.issues.bean;

/**
 * @ClassName IssuesDetailModuleDisplayNotifyBean
 * 提交审核，会展示成果模块，同时还需要重新加载三级页面变更列表
 */
public class IssuesDetailModuleDisplayNotifyBean {
}
