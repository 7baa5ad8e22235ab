package com.lanlabex.couponview;

/**
 * One coupon as the coupon list shows it: id, amount, state, expiry text and title.
 */
public class Coupon {
    /**
     * Valid shows as "未使用" and UnValid as "已使用". Expired, and any state added later, shows as
     * "已过期" through the default branch.
     */
    public enum Status {
        Valid, UnValid, Expired
    }

    private final int id;
    /**
     * The amount as a double, kept as given.
     */
    private final double money;
    private final Status status;
    private final String expireTime;
    private final String title;

    public Coupon(int id, double money, Status status, String expireTime, String title) {
        this.id = id;
        this.money = money;
        this.status = status;
        this.expireTime = expireTime;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public Status getStatus() {
        return status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The state as the list's tabs name it.
     */
    public String getStatusString() {
        switch (status) {
            case Valid:
                return "未使用";
            case UnValid:
                return "已使用";
            default:
                return "已过期";
        }
    }
}
