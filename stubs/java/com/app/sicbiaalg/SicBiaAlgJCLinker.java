package com.app.sicbiaalg;

/**
 * Stand-in for the body-composition algorithm (com.app.sicbiaalg), served by no registry. It checks the
 * input ranges and estimates the composition with plain formulas:
 * BMI = kg / m²; body fat % by Deurenberg (adults: 1.2·BMI + 0.23·age − 10.8·sex − 5.4; age ≤ 15:
 * 1.51·BMI − 0.70·age − 3.6·sex + 1.4); of the lean mass, water 73 %, protein 19 %, bone 5 %, and muscle
 * the lean mass less bone; BMR by Mifflin–St Jeor; standard weight at BMI 22. Visceral fat, body age and
 * score are rough estimates from BMI, age and the body fat's distance from the standard (men 15 %, women 25 %).
 * Impedance is only checked: the estimate does not use it.
 */
public class SicBiaAlgJCLinker {

    public static SicBiaAlgOutInfJClass SicBiaAlgJCLink(SicBiaAlgInInfJClass in) {
        SicBiaAlgOutInfJClass out = new SicBiaAlgOutInfJClass();
        out.errFlag = check(in);
        if (out.errFlag != 0) {
            return out;
        }
        boolean man = in.sex == 1;
        double age = in.age / 10.0;
        double heightCm = in.height / 10.0;
        double heightM = heightCm / 100;
        double weight = in.weight / 100.0;

        double bmi = weight / (heightM * heightM);
        double fat = age <= 15
                ? 1.51 * bmi - 0.70 * age - 3.6 * in.sex + 1.4
                : 1.2 * bmi + 0.23 * age - 10.8 * in.sex - 5.4;
        fat = Math.max(3, Math.min(60, fat));
        double lean = weight * (1 - fat / 100);
        double bone = 0.05 * lean;
        double muscle = lean - bone;
        double standardWeight = 22 * heightM * heightM;
        double standardFat = man ? 15 : 25;
        double visceral = Math.max(1, Math.min(30, Math.round(0.1 * age + 0.5 * (bmi - 18.5) + (man ? 2 : 0))));

        out.bmi = Math.round(bmi * 100);
        out.bfr = (short) Math.round(fat * 100);
        out.bwr = (short) Math.round(0.73 * lean / weight * 10000);
        out.bpr = (short) Math.round(0.19 * lean / weight * 10000);
        out.slm = (short) Math.round(muscle / weight * 10000);
        out.bmc = (short) Math.round(bone * 100);
        out.bmr = (short) Math.round(10 * weight + 6.25 * heightCm - 5 * age + (man ? 5 : -161));
        out.vfr = (short) visceral;
        out.sbw = (short) Math.round(standardWeight * 100);
        out.phyAge = (byte) Math.round(age + Math.max(-10, Math.min(10, (fat - standardFat) / 2)));
        out.score = (byte) Math.round(Math.max(0, 100 - 2 * Math.abs(bmi - 22) - Math.abs(fat - standardFat)));

        out.bmi_l = bmi < 18.5 ? 4 : bmi < 24 ? 5 : bmi < 28 ? 6 : 7;
        out.bfr_l = fat < standardFat - 5 ? 4 : fat <= standardFat + 5 ? 5 : fat <= standardFat + 10 ? 6 : 7;
        double expectedMuscle = standardWeight * (1 - standardFat / 100) * 0.95;
        out.slm_l = muscle < 0.9 * expectedMuscle ? 4 : muscle > 1.1 * expectedMuscle ? 6 : 5;
        out.vfr_l = visceral <= 9 ? 5 : visceral <= 14 ? 6 : visceral <= 19 ? 7 : 8;
        out.bodyType = Math.min(out.bfr_l - 4, 2) * 3 + (out.slm_l - 4) + 1;
        return out;
    }

    private static int check(SicBiaAlgInInfJClass in) {
        if (in == null) {
            return 1;
        }
        if (in.sex != 0 && in.sex != 1) {
            return 11;
        }
        if (in.age > 990) {
            return 2;
        }
        if (in.age < 60) {
            return 3;
        }
        if (in.height > 2200) {
            return 4;
        }
        if (in.height < 900) {
            return 5;
        }
        if (in.weight > 20000) {
            return 6;
        }
        if (in.weight < 1000) {
            return 7;
        }
        if (in.impedance > 1500) {
            return 8;
        }
        if (in.impedance < 200) {
            return 9;
        }
        return 0;
    }
}
