/*
 * SicBiaAlgJCLinker reads these package-private fields directly and checks their ranges before
 * using them.
 */
package com.app.sicbiaalg;

/** Stand-in for the body-composition algorithm's input (com.app.sicbiaalg), served by no registry. */
public class SicBiaAlgInInfJClass {
    byte sex;
    short age;
    short height;
    int impedance;
    short weight;

    /** 1 male, 0 female. */
    public void setSex(byte sex) {
        this.sex = sex;
    }

    /** Years ×10. */
    public void setAge(short age) {
        this.age = age;
    }

    /** Centimetres ×10. */
    public void setHeight(short height) {
        this.height = height;
    }

    /** Ohms. */
    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    /** Kilograms ×100. */
    public void setWeight(short weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "SicBiaAlgInInfJClass{sex=" + sex + ", age=" + age + ", height=" + height
                + ", impedance=" + impedance + ", weight=" + weight + "}";
    }
}
