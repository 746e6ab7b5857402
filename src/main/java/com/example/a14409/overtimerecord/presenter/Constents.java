package com.example.a14409.overtimerecord.presenter;

/**
 * Shared totals of the home tab and the kinds a record is stored under (by enum name).
 */
public class Constents {
    //统计数据已改动
    public static boolean ISUPDATE;
    //本月工时
    public static double WORKTIME;
    //本月加班工资
    public static double OVERTIME;
    //本月收入
    public static double MONTHLY;

    /**
     * Attendance cycles by start day: "N号-..." is saved as "N", e.g. "5号-次月4号" as "5".
     */
    public static final String[] checkingIn = new String[28];

    static {
        checkingIn[0] = "1号-本月月底";
        for (int day = 2; day <= checkingIn.length; day++) {
            checkingIn[day - 1] = day + "号-次月" + (day - 1) + "号";
        }
    }

    private static <E extends Enum<E>> E find(Class<E> type, String name, E def) {
        for (E e : type.getEnumConstants()) {
            if (e.name().equals(name)) return e;
        }
        return def;
    }

    /**
     * Overtime rates. The three presets keep their multiple and hourly money in SalaryUtils under
     * their keys; OTHER uses the record's own hourMoney.
     */
    public enum OverTime {
        WEEKEND("周末"), SUNDAY("单休"), FESTIVAL("节假日"), OTHER("其它");

        private final String show;

        OverTime(String show) {
            this.show = show;
        }

        public String getShow() {
            return show;
        }

        public String getMultipleKey() {
            return name() + "_multiple";
        }

        public String getMoneyKey() {
            return name() + "_money";
        }

        /**
         * A null or unknown name gives OTHER, the custom rate a new record starts with.
         */
        public static OverTime getInstance(String name) {
            return find(OverTime.class, name, OTHER);
        }
    }

    public enum OverTime_Type {
        WORK, LEAVE;

        /**
         * A null or unknown type counts as WORK.
         */
        public static OverTime_Type getInstance(String name) {
            return find(OverTime_Type.class, name, WORK);
        }
    }

    public enum OverTime_Vacation {
        PAID("带薪假"), PERSONAL("事假"), SICK("病假"), LIEU("调休"), ANNUAL("年假"), OTHER("其它");

        private final String show;

        OverTime_Vacation(String show) {
            this.show = show;
        }

        public String getShow() {
            return show;
        }

        public static OverTime_Vacation getInstance(String name) {
            return find(OverTime_Vacation.class, name, PAID);
        }
    }

    public enum ChoiceClass {
        DAY_SHIFT("白班"), MORNING_SHIFT("早班"), MIDDLE_SHIFT("中班"), EVENING_SHIFT("晚班"), REST("休息");

        private final String show;

        ChoiceClass(String show) {
            this.show = show;
        }

        public String getShow() {
            return show;
        }

        public static ChoiceClass getInstance(String name) {
            return find(ChoiceClass.class, name, DAY_SHIFT);
        }
    }
}
