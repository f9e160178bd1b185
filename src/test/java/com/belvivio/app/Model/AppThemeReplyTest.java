package com.belvivio.app.Model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * The reSkin reply as the server sends it: its keys (Status, priCol, secCol, IconList ...) are not
 * the field names. Gson reads it into AppThemeReturnObj, and the login's theme callback turns that
 * into the stored AppThemeObj by writing it out and reading it back.
 */
public class AppThemeReplyTest {

    private static final String REPLY = "{\"Status\":\"1\",\"Message\":\"OK\",\"priCol\":\"#0A3D62\","
            + "\"secCol\":\"#F6B93B\",\"HOME_bodyBG\":\"#FFFFFF\","
            + "\"IconList\":[{\"iconLabel\":\"E-Card\",\"iconRef\":\"gmd_credit_card\",\"iconCategory\":\"home\"}]}";

    @Test
    public void replyKeysReachTheThemeFields() {
        Gson gson = new Gson();
        AppThemeReturnObj reply = gson.fromJson(REPLY, AppThemeReturnObj.class);

        assertEquals("1", reply.getStatus());
        assertEquals("#0A3D62", reply.getPrimaryColor());
        assertEquals("gmd_credit_card", reply.getIconsList().get(0).getIconRef());

        AppThemeObj theme = gson.fromJson(gson.toJson(reply), AppThemeObj.class);

        assertEquals("#0A3D62", theme.getPrimaryColor());
        assertEquals("#F6B93B", theme.getSecondaryColor());
        assertEquals("#FFFFFF", theme.getHOME_bodyBG());
        assertEquals("E-Card", theme.getIconsList().get(0).getIconLabel());
    }
}
