/*
 * Verifies that each ROM setting recognizes its device from the Build manufacturer or brand, and
 * lists its settings pages.
 */
package com.ralvalor.keeplive.rom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RomSettingTest {

    @Test
    public void romIsToldFromManufacturerAndGivesItsPages() {
        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(new HuaWeiRomSetting().matchRom());
        assertFalse(new ZteRomSettings().matchRom());
        assertEquals(4, new HuaWeiRomSetting().getAutoStartPage().size());
        // The first auto-start entry carries the system manager package in its first field.
        assertEquals("com.huawei.systemmanager", new HuaWeiRomSetting().getAutoStartPage().get(0).first);

        ShadowBuild.setManufacturer("QiKU");
        assertTrue(new QikuRomSetting().matchRom());
        // Matching is case-sensitive: QiKU matches but qiku does not.
        ShadowBuild.setManufacturer("qiku");
        assertFalse(new QikuRomSetting().matchRom());
        assertTrue(new QikuRomSetting().getPowerPage().isEmpty());

        // The manufacturer is still qiku here, so MeizuRomSetting matches on the brand alone.
        ShadowBuild.setBrand("Meizu");
        assertTrue(new MeizuRomSetting().matchRom());
        assertFalse(new LetvRomSetting().matchRom());
    }
}
