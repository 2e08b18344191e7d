// Stand-in for Forge's mod loader: the installed mods are the lines modId;displayName;version of
// the file that the system property forge.mods names.
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModList {
    private final List<ModInfo> mods = new ArrayList<>();

    public static ModList get() throws IOException {
        ModList modList = new ModList();
        for (String line : Files.readAllLines(Path.of(System.getProperty("forge.mods")))) {
            modList.mods.add(new ModInfo(line.split(";")));
        }
        return modList;
    }

    public List<ModInfo> getMods() {
        return mods;
    }

    public static class ModInfo {
        private final String[] fields;

        ModInfo(String[] fields) {
            this.fields = fields;
        }

        public String getModId() {
            return fields[0];
        }

        public String getDisplayName() {
            return fields[1];
        }

        public String getVersion() {
            return fields[2];
        }
    }
}
