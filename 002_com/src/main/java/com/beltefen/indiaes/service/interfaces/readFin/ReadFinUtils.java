package com.beltefen.indiaes.service.interfaces.readFin;

public final class ReadFinUtils {
	/**
	 * Maps stepState of readFin to human readable string
	 * @param stepState The received stepState (of type <code>int</code>) of <code>ReadFINService</code>  
	 * @return the human readable state, as String. If the stepState is unknown, the method returns <code>null</code>
	 */
	public static String mapStatusToString(int stepState){
		// These cases mirror the ReadFINService codes. A new code needs a case here, or it maps
		// to null.
		switch (stepState){
			case ReadFINService.NO_VCI_ASSIGNED: return "NO_VCI_ASSIGNED";
			case ReadFINService.VCI_ASSIGNED: return "VCI_ASSIGNED";
			case ReadFINService.VCI_NOT_AVAILABLE: return "VCI_NOT_AVAILABLE";
			case ReadFINService.VCI_AVAILABLE: return "VCI_AVAILABLE";
			case ReadFINService.NO_VEHICLE_CONNECTED: return "NO_VEHICLE_CONNECTED";
			case ReadFINService.VEHICLE_CONNECTED: return "VEHICLE_CONNECTED";
			case ReadFINService.START_FIN_DETERMINATION: return "START_FIN_DETERMINATION";
			case ReadFINService.FINISH_FIN_DETERMINATION: return "FINISH_FIN_DETERMINATION";
			case ReadFINService.IGNITION_OFF: return "IGNITION_OFF";
			case ReadFINService.DISCONNECT_VEHICLE: return "DISCONNECT_VEHICLE";
			// Unknown codes, including 0 and negatives, give null, so callers must handle null
			// before printing.
			default: return null;
		}
	}

	/**
	 * It is not allowed to instantiate this class
	 */
	private ReadFinUtils() {
	}

}
