package br.com.fennobex.looke.newSignUp.data;

import br.com.fennobex.base.DocumentFactory;
import br.com.fennobex.looke.models.SignUpModel;

import java.util.Calendar;

public class SignUpModelFactory {

    public static SignUpModel create(){
        return new SignUpModel();
    }

    public static SignUpModel createFakeData(){
        SignUpModel model = new SignUpModel();
        long currentTime = Calendar.getInstance().getTimeInMillis();

        model.accessData.email = currentTime+"@android.com";
        model.accessData.emailConfirmation =  currentTime+"@android.com";
        model.accessData.password = "@" + currentTime + "#";
        model.accessData.passwordConfirmation = "@" + currentTime + "#";

        model.personalData.firstName = "Android ";
        // The time makes the last name and email unique, so the model can be submitted more than
        // once.
        model.personalData.lastName = "" + currentTime;
        model.personalData.phone = "(11)1111-1111";
        model.personalData.celPhone = "(22)22222-2222";
        model.personalData.gender = "M";
        model.personalData.birthDate = "14/07/1988";
        model.personalData.document = DocumentFactory.createCPF();


        model.address.address = "Rua Exemplo";
        model.address.state = "SP";
        model.address.city = "S\u00e3o Paulo";
        model.address.district = "Centro";
        model.address.number  = "100";
        model.address.other = "1\u00b0 andar";
        model.address.zipCode = "00000-000";

        return model;
    }
}
