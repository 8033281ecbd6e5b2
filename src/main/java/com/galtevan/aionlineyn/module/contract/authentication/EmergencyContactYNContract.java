/*
 * Emergency contact contract for exactly five contacts. For each contact the view gives the
 * relation as an int id, plus the name, phone, times contacted and last time contacted as strings.
 * The relation choices arrive through getRelationOptionSuccess after getRelationOption, and submit
 * reports an int status through submitSuccess.
 */
package com.galtevan.aionlineyn.module.contract.authentication;

import com.galtevan.aionlineyn.bean.option.Option;
import com.galtevan.aionlineyn.module.contract.ImpBasePresenter;
import com.galtevan.aionlineyn.module.contract.ImpBaseView;

import java.util.List;

public interface EmergencyContactYNContract {
    interface View extends ImpBaseView {
        void getRelationOptionSuccess(List<Option> relations);

        void submitSuccess(int status);

        /**
         * The slots One to Five repeat the same five getters, so adding a contact means adding all
         * five here and in every view that implements this contract.
         */
        int contactOneRelation();

        String contactOneName();

        String contactOnePhone();

        String contactOneTimesContacted();

        String contactOneLastTimeContacted();

        int contactTwoRelation();

        String contactTwoName();

        String contactTwoPhone();

        String contactTwoTimesContacted();

        String contactTwoLastTimeContacted();

        int contactThreeRelation();

        String contactThreeName();

        String contactThreePhone();

        String contactThreeTimesContacted();

        String contactThreeLastTimeContacted();

        int contactFourRelation();

        String contactFourName();

        String contactFourPhone();

        String contactFourTimesContacted();

        String contactFourLastTimeContacted();

        int contactFiveRelation();

        String contactFiveName();

        String contactFivePhone();

        String contactFiveTimesContacted();

        String contactFiveLastTimeContacted();
    }

    interface Presenter extends ImpBasePresenter {
        void getRelationOption();

        void submit();
    }
}
