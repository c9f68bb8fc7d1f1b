/*
 * Describes one question page for display: two title lines, total and current question number,
 * type, group, score and the options to show; it implements Serializable.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamContentBean implements Serializable {

	public boolean isFirst;
	public String title1;//标题上
	public String title2;//标题下
	public int topicNum;//总题数
	public int itemNum;//当前是第几题
	public int type;
	public int id;
	public String sortCode;
	public String groupName;

	public List<ExaminationPaperBean.Options> options = new ArrayList<>();
	public int subjectPage;
	public int score;

}
