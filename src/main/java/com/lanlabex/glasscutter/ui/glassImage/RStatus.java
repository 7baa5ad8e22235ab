package com.lanlabex.glasscutter.ui.glassImage;

/**
 * Result of a calculation run: a code, a message and whether the run has ended.
 */
public class RStatus {
    public enum StatusCode {
        Success,
        /// <summary>
        /// 服务器正在更新
        /// </summary>
        ServerIsUpdating,
        /// <summary>
        /// 库存为空
        /// </summary>
        ExistedIsEmpty,
        /// <summary>
        /// 需求为空
        /// </summary>
        RequiredIsEmpty,
        /// <summary>
        /// 库存不足
        /// </summary>
        ExistedNotEnough,
        /// <summary>
        /// 方案未更新
        /// </summary>
        SolutionNotUpdated,
        /// <summary>
        /// 计算完成
        /// </summary>
        FinishedCalc,
        /// <summary>
        /// 用户停止
        /// </summary>
        UserStopped,
        ServerDisconnected,

        TokenValid,

        CoinsEmpty
    }

    public StatusCode code;
    public String text;
    public boolean finished;
}
