/*
 * Nests a titled, scored paper as a list of subjects, each with type, sort code, group and options
 * flagged by isAnswer; both lists start empty so items can be added directly.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.util.ArrayList;
import java.util.List;

public class ExamCommitBean {

	public String title;
	public int unId;
	public int score;
	public List<ExamCommitSubject> subjects = new ArrayList<>();

	public static class ExamCommitSubject {
		public int type;
		public String sortCode;
		public String subject;
		public String groupName;
		
		public List<ExamCommitOption> options = new ArrayList<>();
	}
	
	public static class ExamCommitOption {
		public String title;
		public int isAnswer;
	}
}
