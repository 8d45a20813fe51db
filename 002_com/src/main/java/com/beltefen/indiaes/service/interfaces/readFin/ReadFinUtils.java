package com.beltefen.indiaes.service.interfaces.readFin;

public final class ReadFinUtils {
	/**
	 * Maps stepState of readFin to human readable string
	 * @param stepState The received stepState (of type <code>int</code>) of <code>ReadFINService</code>  
	 * @return the human readable state, as String. If the stepState is unknown, the method returns <code>null</code>
	 */
	public static String mapStatusToString(int stepState){
		// These literals mirror the ReadFINService codes. A new code needs a case here, or it maps
		// to null.
		switch (stepState){
			case 1: return "NO_VCI_ASSIGNED";
			case 2: return "VCI_ASSIGNED";
			case 3: return "VCI_NOT_AVAILABLE";
			case 4: return "VCI_AVAILABLE";
			case 5: return "NO_VEHICLE_CONNECTED";
			case 6: return "VEHICLE_CONNECTED";
			case 7: return "START_FIN_DETERMINATION";
			case 8: return "FINISH_FIN_DETERMINATION";
			case 9: return "IGNITION_OFF";
			case 10: return "DISCONNECT_VEHICLE";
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
