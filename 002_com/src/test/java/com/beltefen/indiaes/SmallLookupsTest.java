/*
 * Tests the lookups that turn numeric codes into enum constants, message texts and status names.
 * The first test spot-checks single codes; the second walks whole code ranges and shows what
 * unknown codes give.
 */
package com.beltefen.indiaes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.common.util.http.HttpAuthReason;
import com.beltefen.indiaes.iframe.auth.login.LoginEvent;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.UnsupportedFin;
import com.beltefen.indiaes.service.interfaces.asc.ErrorStateReason;
import com.beltefen.indiaes.service.interfaces.errorcodes.IORestriction.ActivationStatusEnum;
import com.beltefen.indiaes.service.interfaces.readFin.ReadFINService;
import com.beltefen.indiaes.service.interfaces.readFin.ReadFinUtils;
import com.beltefen.indiaes.service.interfaces.sdconnect.SelfTestPackageType;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

class SmallLookupsTest {

    /** Codes from the host and the servers are turned into their constants and texts. */
    @Test
    void looksUpReasonsStatesAndTypes() {
        // Code 901 belongs to the second block of codes, after 0 to 39.
        assertSame(HttpAuthReason.ERRORTIMESTAMP, HttpAuthReason.valueOf(901));
        assertEquals("CRLOutOfDate", HttpAuthReason.valueOf(11).toString());
        // Code 0 counts as not failed, while 18 and 902 count as failed.
        assertFalse(HttpAuthReason.valueOf(0).failed());
        assertTrue(HttpAuthReason.valueOf(18).failed());
        assertTrue(HttpAuthReason.valueOf(902).failed());
        assertEquals("XD0006", ErrorStateReason.DIAG_SERVICE_ERROR.getXDId());
        // The message text is "[5353.n]", where n is the number after "XD" without leading zeros:
        // XD0006 gives 6.
        assertEquals("[5353.6]", ErrorStateReason.DIAG_SERVICE_ERROR.getMessageModel().getLocalisedString());
        assertEquals("VEHICLE_CONNECTED", ReadFinUtils.mapStatusToString(ReadFINService.VEHICLE_CONNECTED));
        assertSame(ActivationStatusEnum.NOTACTIVE_ONLY, ActivationStatusEnum.valueOf(2));
        assertEquals("system.sdconnect.adapter", SelfTestPackageType.ADAPTER.getGlobalSettingsKey());
        assertEquals(LoginEvent.LOGGED_OUT, LoginEvent.createOnLogout(this).getState());
        // A FIN that can't be decoded keeps its raw value, has no model ranges and is not a VIN.
        UnsupportedFin fin = new UnsupportedFin("xyz123");
        assertEquals("xyz123", fin.getFinValue());
        assertEquals(List.of(), fin.getModelGroupModelRanges());
        assertFalse(fin.isVIN());
    }

    @Test
    void everyCodeMapsBackAndUnknownCodesDoNot() throws IllegalAccessException {
        // Codes 0 to 39 map to the first forty constants in code order.
        for (int id = 0; id <= 39; id++) {
            assertEquals(id, HttpAuthReason.valueOf(id).ordinal());
        }
        // Codes 901 to 905 follow at ordinals 40 to 44: 901 - 861 = 40.
        for (int id = 901; id <= 905; id++) {
            assertEquals(id - 861, HttpAuthReason.valueOf(id).ordinal());
        }
        // A code in neither block throws instead of returning null.
        assertThrows(IllegalStateException.class, () -> HttpAuthReason.valueOf(40));
        for (ErrorStateReason reason : ErrorStateReason.values()) {
            assertEquals("[5353." + Integer.parseInt(reason.getXDId().substring(2)) + "]",
                    reason.getMessageModel().getLocalisedString(), reason.name());
        }
        // Each public field of ReadFINService is read as a byte, and its name must be what
        // mapStatusToString returns for that value.
        for (Field f : ReadFINService.class.getFields()) {
            assertEquals(f.getName(), ReadFinUtils.mapStatusToString(f.getByte(null)));
        }
        assertNull(ReadFinUtils.mapStatusToString(0));
        for (ActivationStatusEnum status : ActivationStatusEnum.values()) {
            assertSame(status, ActivationStatusEnum.valueOf(status.getValue()));
        }
        // Unlike HttpAuthReason, an unknown activation value gives null rather than an exception.
        assertNull(ActivationStatusEnum.valueOf(4));
        assertEquals(LoginEvent.LOGGED_IN, LoginEvent.createOnLogin(this).getState());
    }
}
