/*
 * Exercises RealmManager's member storage under Robolectric. setUp takes the shared instance and
 * deletes all data before each test, so counts start at zero. The tests then save MemberList
 * records built by member() and read them back with getMemberList.
 */
package com.belvivio.app.Utils;

import static org.junit.Assert.assertEquals;

import com.belvivio.app.Model.MemberList;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    private RealmManager realmManager;

    @Before
    public void setUp() {
        realmManager = RealmManager.getInstance();
        // Without this wipe, members saved by one test would stay in the shared store and break
        // the next test's size checks.
        realmManager.deleteAllData();
    }

    private static MemberList member(String uuid, String name, String relation) {
        MemberList member = new MemberList();
        member.setMemberUUID(uuid);
        member.setName(name);
        member.setRelation(relation);
        return member;
    }

    @Test
    public void savedMembersComeBackFromGetMemberList() {
        realmManager.saveMemberList(member("M-1", "Tan Ah Kow", "Employee"));
        realmManager.saveMemberList(member("M-2", "Lim Mei Ling", "Spouse"));

        List<MemberList> members = realmManager.getMemberList();

        assertEquals(2, members.size());
        // The order is checked as well: the member saved first comes back at index 0.
        assertEquals("Tan Ah Kow", members.get(0).getName());
        assertEquals("Spouse", members.get(1).getRelation());
    }

    @Test
    public void savingTheSameMemberAgainReplacesIt() {
        realmManager.saveMemberList(member("M-1", "Tan Ah Kow", "Employee"));
        // A second save with the same UUID but a different relation leaves one record holding the
        // later values, so the UUID decides which record is replaced.
        realmManager.saveMemberList(member("M-1", "Tan Ah Kow", "Dependant"));

        List<MemberList> members = realmManager.getMemberList();

        assertEquals(1, members.size());
        assertEquals("Dependant", members.get(0).getRelation());
    }
}
