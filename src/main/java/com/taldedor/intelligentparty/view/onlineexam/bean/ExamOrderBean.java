/*
 * Pages question records, with totals plus a list of entries. Each entry carries subject text,
 * type, group, sort code, a creation time as a long, and options kept as a JSON array string, as
 * the sample in the comment shows. showType and examSubjectId sit beside the sampled keys.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.util.List;

public class ExamOrderBean {
	public int recordsTotal;
	public int recordsFiltered;
	public List<AaDataBean> aaData;

	public static class AaDataBean {
		/**
		 * creatorId : 21-1
		 * creatorName : 超级管理员
		 * subject : 党的性质是什么
		 * type : 0
		 * options : [{"title":"1","isAnswer":0},{"title":"2","isAnswer":0}]
		 * unId : 3dedb787-351d-4306-8fd9-6dafc191d98f
		 * groupId : 21-1
		 * sortCode : 1
		 * createTime : 1605835256332
		 * isSelect : 0
		 * groupName : 默认分组
		 */

		public String creatorId;
		public Object creatorName;
		public String subject;
		public int type;
		public String options;
		public String unId;

		public String examSubjectId;
		public String groupId;
		public int sortCode;
		public long createTime;
		public int isSelect;
		public String groupName;

		public int showType;

	}
}
