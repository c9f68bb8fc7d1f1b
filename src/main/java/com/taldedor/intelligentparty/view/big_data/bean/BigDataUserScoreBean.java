/*
 * Holds one user's ranking entry as public fields. rankingValue reads 0 when unset, while the
 * boxed accumulativeScore can be null.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataUserScoreBean {

    public String webUserId;//id
    public Integer accumulativeScore;//总积分
    public BigDataScoreHonorLevelBean honorLevel;//总积分等级
    public BigDataScoreRankLevelBean rankLevel;//排名等级
    public String realName;//姓名
    public List<BigDataScoreDetailBean> scoreDetailList;//具体得分项集合
    public int rankingValue;//排名
    public String profilePhoto;//头像
}
