/*
 * Pages exam report rows, each with title, id, expiry as a long, expected and actual participant
 * counts, and average, highest and lowest scores; the counts, scores and both totals are text.
 */
package com.taldedor.intelligentparty.view.onlineexam.bean;

import java.util.List;

public class ReportExamBean {
        public List<AaDataBean> aaData;

        public String recordsTotal;

        public String recordsPages;

        public static class AaDataBean {
            public String title;
            public long expiryDate;
            public String unId;
            public String forecastParticipant;
            public String actualParticipant;
            public String averageAchievement;
            public String highestAchievement;
            public String minimumAchievement;
        }
    }
