/*
 * Holds one question under the same keys as the sample in the comment, where options is the raw
 * JSON array text. optionList is a separate typed list of ExamOptionBean, beside the isShowAnswer
 * and isWrong flags. The nested Option repeats ExamOptionBean's fields but implements
 * Serializable.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.io.Serializable;
import java.util.List;

public class ExamRandomBean {

//	"creatorId":"21-1",
//			"creatorName":"超级管理员",
//			"subject":"党的性质是什么",
//			"type":0,
//			"options":"[{\"title\":\"1\",\"isAnswer\":0},{\"title\":\"2\",\"isAnswer\":0}]",
//			"unId":"3dedb787-351d-4306-8fd9-6dafc191d98f",
//			"groupId":"21-1",
//			"sortCode":1,
//			"createTime":1605835256332,
//			"isSelect":0,
//			"groupName":"默认分组"
	public String creatorId;
	public Object creatorName;
	public String subject;
	public int type;
	public String options;
	public String unId;
	public String groupId;
	public int sortCode;
	public long createTime;
	public int isSelect;
	public String groupName;
	public String examSubjectId;
	public List<ExamOptionBean> optionList;
	public boolean isShowAnswer;
	public boolean isWrong;

	public static class Option implements Serializable {
		public String title;
		public int isCheck;
		public int isAnswer;
	}

}
