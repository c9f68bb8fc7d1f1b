/*
 * Holds a titled, scored paper whose subjects each carry a sort code, score, type, text, group,
 * wrong and selected flags, and options. Options is an inner class, so new instances need an
 * enclosing paper.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExaminationPaperBean {

	public String title;//标题头
	public int score;
	public List<Subjects> subjects = new ArrayList<>();

	public static class Subjects {
		public String sortCode;
		public int score;
		public int type;
		public String subject;
		public String groupName;
		public boolean isWrong;
		public boolean isExamSelect;
		
		public List<Options> options = new ArrayList<>();
	}
	
	public class Options implements Serializable {
		public String title;//详情
		public boolean isCheck;
		public int isAnswer;//0无效   1:有效
	}
}
