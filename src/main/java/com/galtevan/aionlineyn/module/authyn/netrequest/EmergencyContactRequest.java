/*
 * Request that carries five contact slots in flat fields, with the header action set to U0005 at
 * construction. Each slot has a name, an int relation, a phone, a last-time-contacted string and a
 * times-contacted string, each filled through its own plain setter. The slots are independent:
 * nothing checks that a slot is complete or that slots are filled in order.
 */
package com.galtevan.aionlineyn.module.authyn.netrequest;

import com.galtevan.aionlineyn.module.welcome.request.BaseRequset;

public class EmergencyContactRequest extends BaseRequset {
    public EmergencyContactRequest(){
        // createHeader() runs in the constructor, so the action code is set before the caller
        // fills any contact slot.
        createHeader();
    }

    @Override
    public void createHeader() {
        super.createHeader();
        header.setAction("U0005");
    }
    /**
     * Name fields for the five slots; unset names read as null.
     */
    private String contactOneName;
    private String contactTwoName;
    private String contactThreeName;
    private String contactFourName;
    private String contactFiveName;
    /**
     * Relations are ints, so an unset relation reads 0 and cannot be told apart from one
     * deliberately set to 0.
     */
    private int contactOneRelation;
    private int contactTwoRelation;
    private int contactThreeRelation;
    private int contactFourRelation;
    private int contactFiveRelation;
    /**
     * Phone fields; the fifth is spelled contactFivPhone rather than with Five.
     */
    private String contactOnePhone;
    private String contactTwoPhone;
    private String contactThreePhone;
    private String contactFourPhone;
    private String contactFivPhone;
    /**
     * Last-time-contacted values are kept as strings, so no date or number format is enforced
     * here.
     */
    private String contactOneLastTimeContacted;
    private String contactTwoLastTimeContacted;
    private String contactThreeLastTimeContacted;
    private String contactFourLastTimeContacted;
    private String contactFivLastTimeContacted;
    /**
     * Times-contacted is also a String, so a count of 3 must be passed as "3".
     */
    private String contactOneTimesContacted;
    private String contactTwoTimesContacted;
    private String contactThreeTimesContacted;
    private String contactFourTimesContacted;
    private String contactFivTimesContacted;

    /**
     * Accessors follow the field order: names, relations, phones, last-contacted, then
     * times-contacted, each running through slots One to Five.
     */
    public String getContactOneName() {
        return contactOneName;
    }

    public void setContactOneName(String contactOneName) {
        this.contactOneName = contactOneName;
    }

    public String getContactTwoName() {
        return contactTwoName;
    }

    public void setContactTwoName(String contactTwoName) {
        this.contactTwoName = contactTwoName;
    }

    public String getContactThreeName() {
        return contactThreeName;
    }

    public void setContactThreeName(String contactThreeName) {
        this.contactThreeName = contactThreeName;
    }

    public String getContactFourName() {
        return contactFourName;
    }

    public void setContactFourName(String contactFourName) {
        this.contactFourName = contactFourName;
    }

    public String getContactFiveName() {
        return contactFiveName;
    }

    /**
     * The fifth slot's name and relation accessors use Five, but its phone, last-contacted and
     * times-contacted accessors use Fiv, so callers must match each spelling exactly.
     */
    public void setContactFiveName(String contactFiveName) {
        this.contactFiveName = contactFiveName;
    }

    public int getContactOneRelation() {
        return contactOneRelation;
    }

    public void setContactOneRelation(int contactOneRelation) {
        this.contactOneRelation = contactOneRelation;
    }

    public int getContactTwoRelation() {
        return contactTwoRelation;
    }

    public void setContactTwoRelation(int contactTwoRelation) {
        this.contactTwoRelation = contactTwoRelation;
    }

    public int getContactThreeRelation() {
        return contactThreeRelation;
    }

    public void setContactThreeRelation(int contactThreeRelation) {
        this.contactThreeRelation = contactThreeRelation;
    }

    public int getContactFourRelation() {
        return contactFourRelation;
    }

    public void setContactFourRelation(int contactFourRelation) {
        this.contactFourRelation = contactFourRelation;
    }

    public int getContactFiveRelation() {
        return contactFiveRelation;
    }

    /**
     * Stores whatever int it is given; no range is checked for any relation.
     */
    public void setContactFiveRelation(int contactFiveRelation) {
        this.contactFiveRelation = contactFiveRelation;
    }

    public String getContactOnePhone() {
        return contactOnePhone;
    }

    public void setContactOnePhone(String contactOnePhone) {
        this.contactOnePhone = contactOnePhone;
    }

    public String getContactTwoPhone() {
        return contactTwoPhone;
    }

    public void setContactTwoPhone(String contactTwoPhone) {
        this.contactTwoPhone = contactTwoPhone;
    }

    public String getContactThreePhone() {
        return contactThreePhone;
    }

    public void setContactThreePhone(String contactThreePhone) {
        this.contactThreePhone = contactThreePhone;
    }

    public String getContactFourPhone() {
        return contactFourPhone;
    }

    public void setContactFourPhone(String contactFourPhone) {
        this.contactFourPhone = contactFourPhone;
    }

    public String getContactFivPhone() {
        return contactFivPhone;
    }

    /**
     * The Fiv spelling carries into the accessor names, as with the field.
     */
    public void setContactFivPhone(String contactFivPhone) {
        this.contactFivPhone = contactFivPhone;
    }

    public String getContactOneLastTimeContacted() {
        return contactOneLastTimeContacted;
    }

    public void setContactOneLastTimeContacted(String contactOneLastTimeContacted) {
        this.contactOneLastTimeContacted = contactOneLastTimeContacted;
    }

    public String getContactTwoLastTimeContacted() {
        return contactTwoLastTimeContacted;
    }

    public void setContactTwoLastTimeContacted(String contactTwoLastTimeContacted) {
        this.contactTwoLastTimeContacted = contactTwoLastTimeContacted;
    }

    public String getContactThreeLastTimeContacted() {
        return contactThreeLastTimeContacted;
    }

    public void setContactThreeLastTimeContacted(String contactThreeLastTimeContacted) {
        this.contactThreeLastTimeContacted = contactThreeLastTimeContacted;
    }

    public String getContactFourLastTimeContacted() {
        return contactFourLastTimeContacted;
    }

    public void setContactFourLastTimeContacted(String contactFourLastTimeContacted) {
        this.contactFourLastTimeContacted = contactFourLastTimeContacted;
    }

    public String getContactFivLastTimeContacted() {
        return contactFivLastTimeContacted;
    }

    /**
     * Like the other last-contacted setters, this passes the string through unchanged.
     */
    public void setContactFivLastTimeContacted(String contactFivLastTimeContacted) {
        this.contactFivLastTimeContacted = contactFivLastTimeContacted;
    }

    public String getContactOneTimesContacted() {
        return contactOneTimesContacted;
    }

    public void setContactOneTimesContacted(String contactOneTimesContacted) {
        this.contactOneTimesContacted = contactOneTimesContacted;
    }

    public String getContactTwoTimesContacted() {
        return contactTwoTimesContacted;
    }

    public void setContactTwoTimesContacted(String contactTwoTimesContacted) {
        this.contactTwoTimesContacted = contactTwoTimesContacted;
    }

    public String getContactThreeTimesContacted() {
        return contactThreeTimesContacted;
    }

    public void setContactThreeTimesContacted(String contactThreeTimesContacted) {
        this.contactThreeTimesContacted = contactThreeTimesContacted;
    }

    public String getContactFourTimesContacted() {
        return contactFourTimesContacted;
    }

    public void setContactFourTimesContacted(String contactFourTimesContacted) {
        this.contactFourTimesContacted = contactFourTimesContacted;
    }

    /**
     * Last accessor pair. Because there is no list, adding a sixth contact would need new fields
     * and accessors for all five attributes.
     */
    public String getContactFivTimesContacted() {
        return contactFivTimesContacted;
    }

    public void setContactFivTimesContacted(String contactFivTimesContacted) {
        this.contactFivTimesContacted = contactFivTimesContacted;
    }
}
