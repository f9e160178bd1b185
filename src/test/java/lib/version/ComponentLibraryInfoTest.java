/*
 * Checks how ComponentLibraryInfo builds its description: each LibraryVersion appears as
 * name/version, entries are joined by single spaces, and versions come both from the set given to
 * the constructor and from the registry passed in.
 */
package lib.version;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

public class ComponentLibraryInfoTest {

    @Test
    public void describesLibrariesAsNameSlashVersionJoinedBySpaces() {
        // A LinkedHashSet keeps insertion order, which is why the expected string can put
        // fire-core ahead of kotlin.
        ComponentLibraryInfo info = new ComponentLibraryInfo(
                new LinkedHashSet<>(Arrays.asList(LibraryVersion.create("fire-core", "20.1"),
                        LibraryVersion.create("kotlin", "2.1.0"))),
                LibraryVersionRegistry.getInstance());

        assertEquals("fire-core/20.1 kotlin/2.1.0", info.getDescription());
    }

    @Test
    public void aVersionRegisteredAfterwardsIsDescribedToo() {
        LibraryVersionRegistry registry = new LibraryVersionRegistry();
        ComponentLibraryInfo info = new ComponentLibraryInfo(
                new LinkedHashSet<>(Arrays.asList(LibraryVersion.create("fire-core", "20.1"))), registry);
        // Registered only after the info object exists, so this passes only if the description
        // reads the registry when asked.
        registry.registerVersion("fire-iid", "21.0");

        assertEquals("fire-core/20.1 fire-iid/21.0", info.getDescription());
    }
}
