package com.ak.zjjk.zjjkqbc.utils.henxiang;

/**
 * des:判断是否显示分隔线
 *
 */
public interface PageDecorationLastJudge {
    /**
     * 是否为一页的最后一项
     *
     * @param position
     * @return
     */
    boolean isPageLast(int position);

    /**
     * 最后一列
     *
     * @param position
     * @return
     */
    boolean isLastColumn(int position);

    /**
     * 最后一行
     *
     * @param position
     * @return
     */
    boolean isLastRow(int position);
}
