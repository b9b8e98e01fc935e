/*
 * Serializable bean holding a user's education, profession and thirteen survey answers, so that
 * the whole object can be passed as one Intent extra. Each field is a String with its own getter
 * and setter, and none of them validates or converts its value. Because every field is a String,
 * default Java serialization writes the object with no custom code. No serialVersionUID is
 * declared, so the runtime derives one from the class's shape, and adding, removing or retyping a
 * field changes it.
 */
package com.melmenex.b2c.nstoreb2c.model2;

import java.io.Serializable;

/**
 * The education, profession and village-survey answers of a user (the `data` of getUserAddInfo),
 * handed from ProfileActivity to UpdateEducationProfessionActivity as the extra "eduinfo".
 */
public class VillageSurveyProfile implements Serializable {
    private String education;
    private String profession;
    /**
     * The land answer is text, not a boolean, so callers compare it to whatever strings the server
     * sends.
     */
    private String haveAgriculturalLand;
    /**
     * monthlyIncome and hhIncomePerMonth are separate fields; setting one leaves the other null.
     */
    private String monthlyIncome;
    private String categoryInterestedIn;
    private String associationNature;
    private String associationReason;
    /**
     * This field and the two village counts below hold numbers as text, so callers must parse them
     * and handle empty or null values.
     */
    private String noOfYearsAsVillageResident;
    /**
     * Despite its name this is a single String, not a collection; any splitting into separate
     * activities happens in the caller.
     */
    private String keySocialActivitiesList;
    private String noOfVillagesCovered;
    private String averagePopulationPerVillage;
    private String primaryOccupation;
    private String hhIncomePerMonth;

    public String getEducation() {
        return education;
    }

    /**
     * As with every setter here, the value is stored as given, and a null survives serialization
     * as null.
     */
    public void setEducation(String education) {
        this.education = education;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getHaveAgriculturalLand() {
        return haveAgriculturalLand;
    }

    public void setHaveAgriculturalLand(String haveAgriculturalLand) {
        this.haveAgriculturalLand = haveAgriculturalLand;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public String getCategoryInterestedIn() {
        return categoryInterestedIn;
    }

    public void setCategoryInterestedIn(String categoryInterestedIn) {
        this.categoryInterestedIn = categoryInterestedIn;
    }

    public String getAssociationNature() {
        return associationNature;
    }

    public void setAssociationNature(String associationNature) {
        this.associationNature = associationNature;
    }

    public String getAssociationReason() {
        return associationReason;
    }

    public void setAssociationReason(String associationReason) {
        this.associationReason = associationReason;
    }

    public String getNoOfYearsAsVillageResident() {
        return noOfYearsAsVillageResident;
    }

    public void setNoOfYearsAsVillageResident(String noOfYearsAsVillageResident) {
        this.noOfYearsAsVillageResident = noOfYearsAsVillageResident;
    }

    public String getKeySocialActivitiesList() {
        return keySocialActivitiesList;
    }

    public void setKeySocialActivitiesList(String keySocialActivitiesList) {
        this.keySocialActivitiesList = keySocialActivitiesList;
    }

    public String getNoOfVillagesCovered() {
        return noOfVillagesCovered;
    }

    public void setNoOfVillagesCovered(String noOfVillagesCovered) {
        this.noOfVillagesCovered = noOfVillagesCovered;
    }

    public String getAveragePopulationPerVillage() {
        return averagePopulationPerVillage;
    }

    public void setAveragePopulationPerVillage(String averagePopulationPerVillage) {
        this.averagePopulationPerVillage = averagePopulationPerVillage;
    }

    public String getPrimaryOccupation() {
        return primaryOccupation;
    }

    public void setPrimaryOccupation(String primaryOccupation) {
        this.primaryOccupation = primaryOccupation;
    }

    public String getHhIncomePerMonth() {
        return hhIncomePerMonth;
    }

    public void setHhIncomePerMonth(String hhIncomePerMonth) {
        this.hhIncomePerMonth = hhIncomePerMonth;
    }
}
