/*
 * Holds the editable inputs of a job calculation, income, cost, work hours, commute, work days and
 * two index fields, each with a preset default and a plain getter and setter. No range is checked,
 * so zero or negative values pass through unchanged.
 */
package cn.lanrofen.databinding.model;

import androidx.annotation.Keep;

@Keep
public final class JobInfo {
    private int income = 4500;//月收入 income
    private int cost = 2500;//月开支 cost
    /**
     * The only float field, so fractional hours such as 7.5 are kept; the others are whole
     * numbers.
     */
    private float workHours = 8;//工作时间 workHours
    private int commute = 10;//通勤时间 commute
    private int workDays = 22;//工作天数 workDays
    /**
     * Default 1 is the ordinal of Education.U, whose factor is 1.0.
     */
    private int eduIndex = 1;//学历
    /**
     * Default 2 is the ordinal of WorkEnvironment.NORMAL, whose factor is 1.0.
     */
    private int workEnvIndex = 2;//工作环境


    public final int getIncome() {
        return income;
    }

    public final void setIncome(int income) {
        this.income = income;
    }

    public final int getCost() {
        return cost;
    }

    public final void setCost(int cost) {
        this.cost = cost;
    }

    public final float getWorkHours() {
        return workHours;
    }

    public final void setWorkHours(float workHours) {
        this.workHours = workHours;
    }

    public final int getCommute() {
        return commute;
    }

    public final void setCommute(int commute) {
        this.commute = commute;
    }

    public final int getWorkDays() {
        return workDays;
    }

    public final void setWorkDays(int workDays) {
        this.workDays = workDays;
    }

    public final int getEduIndex() {
        return eduIndex;
    }

    public final void setEduIndex(int eduIndex) {
        this.eduIndex = eduIndex;
    }

    public final int getWorkEnvIndex() {
        return workEnvIndex;
    }

    public final void setWorkEnvIndex(int workEnvIndex) {
        this.workEnvIndex = workEnvIndex;
    }
}
