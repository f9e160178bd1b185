/*
 * Keeps one shared wrapper around the default Realm and stores, reads and deletes app themes,
 * member lists, mobile users and patients. The Realm is opened once, on the first getInstance
 * call. Realm instances are confined to the thread that opened them, so every method must run on
 * that thread. Writes go through executeTransaction, which commits synchronously.
 */
package com.belvivio.app.Utils;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.Patient;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class RealmManager {
    private static RealmManager mRealmManager;

    private Realm mRealm;

    private RealmManager() {
        // Requires the default Realm configuration to be set before the first getInstance call.
        mRealm = Realm.getDefaultInstance();
    }

    public static RealmManager getInstance() {
        if (mRealmManager == null)
            mRealmManager = new RealmManager();

        return mRealmManager;
    }

    public void saveAppTheme(final AppThemeObj menuItems) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // insertOrUpdate replaces the stored object when its primary key already exists;
                // otherwise it inserts a new one.
                realm.insertOrUpdate(menuItems);
            }
        });
    }

    public void saveMemberList(final MemberList members) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(members);
            }
        });
    }

    public void saveMobileUser(final MobileUser mobileUser) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(mobileUser);
            }
        });
    }

    public void savePatient(final Patient patient, final String memberID) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Sets memberID on the passed object inside the transaction. That field is what
                // getPatientByMemberId later queries.
                patient.setMemberID(memberID);

                realm.insertOrUpdate(patient);
            }
        });
    }

    public void deleteAllData() {
        // The result sets are queried before the transaction and emptied inside it, because
        // deleteAllFromRealm needs an open write transaction.
        final RealmResults<MobileUser> mobileUsers = mRealm.where(MobileUser.class).findAll();
        final RealmResults<Patient> patients = mRealm.where(Patient.class).findAll();
        final RealmResults<MemberList> members = mRealm.where(MemberList.class).findAll();
        final RealmResults<AppThemeObj> menuItems = mRealm.where(AppThemeObj.class).findAll();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                mobileUsers.deleteAllFromRealm();
                patients.deleteAllFromRealm();
                members.deleteAllFromRealm();
                menuItems.deleteAllFromRealm();
            }
        });
    }

    /** Clears every stored member, user, patient and theme (LoginFragment, each time the login view is made). */
    public void reset() {
        deleteAllData();
    }

    public AppThemeObj getAppTheme() {
        // Returns a live managed object, or null when no theme is stored; it is valid only while
        // this Realm stays open.
        return mRealm.where(AppThemeObj.class).findFirst();
    }

    public List<MemberList> getMemberList() {
        // copyFromRealm returns detached copies, so changes to them are not saved unless they are
        // passed back to a save method.
        return mRealm.copyFromRealm(mRealm.where(MemberList.class).findAll());
    }

    public RealmResults<MobileUser> getMobileUsers() {
        // Returns live results that update as the Realm changes.
        return mRealm.where(MobileUser.class).findAll();
    }

    public Patient getPatientByMemberId(String mMemberID) {
        return mRealm.where(Patient.class).equalTo("memberID", mMemberID).findFirst();
    }

    public void markMobileNoCaptured(final String regTo) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                MobileUser mobileUser = realm.where(MobileUser.class).equalTo("regTo", regTo).findFirst();
                // When no user has that regTo value, the transaction commits without any change.
                if (mobileUser != null)
                    mobileUser.setMobNoCaptured("yes");
            }
        });
    }

    public List<MemberList> getMembers() {
        return getMemberList();
    }

    public List<MemberList> getSelectedList() {
        return getMemberList();
    }
}
