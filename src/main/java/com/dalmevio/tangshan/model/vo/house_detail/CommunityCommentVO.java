/*
 * Comment item with public fields; the three counters are ints, so an unset count reads 0.
 */
package com.dalmevio.tangshan.model.vo.house_detail;

/**
 * 小区点评:点赞数、回复数由服务端按点赞与回复记录算出
 */
public class CommunityCommentVO {
    public Integer id;
    public String userName;
    public String createTime;
    public String content;
    public int likeNum;
    public int replyNum;
    public int shareNum;
}
