/*
 * Keeps one manager per client package name and hands out card objects by rack and card name from
 * two caches, one typed h_2 and one typed l_2. getOrCreate or getInstance returns the shared
 * manager, and its constructor fills both caches for the "USERCARD" rack. getCard and getProCard
 * look in their cache first. On a miss they build an object for the requested rack by card name
 * and store it, so later calls with the same rack and name get the same object.
 */
package app.card;

import com.landicorp.android.eptapi.card.a_2;
import com.landicorp.android.eptapi.card.b_2;
import com.landicorp.android.eptapi.card.c_2;
import com.landicorp.android.eptapi.card.g_2;
import com.landicorp.android.eptapi.card.h_2;
import com.landicorp.android.eptapi.card.i_2;
import com.landicorp.android.eptapi.card.k_2;
import com.landicorp.android.eptapi.card.l_2;
import com.landicorp.android.eptapi.card.m_2;
import com.landicorp.android.eptapi.card.n_2;
import com.landicorp.android.eptapi.service.MasterController;

import java.util.HashMap;
import java.util.Map;

public class CardReaderManager {
	/**
	 * Shared across threads; getOrCreate locks on this map around each lookup and insert.
	 */
	private static Map<String, CardReaderManager> instances = new HashMap<String, CardReaderManager>();
	/**
	 * Keyed by the bare card name for the "USERCARD" rack and by "rack/name" for any other rack;
	 * holds both registered and lazily built entries.
	 */
	private HashMap<String, h_2> cardDrivers = new HashMap<String, h_2>();
	private HashMap<String, l_2> proCardDrivers = new HashMap<String, l_2>();
	private String clientPackageName;

	/**
	 * Building a manager directly does not enter it in the shared map, so getOrCreate would later
	 * return a different instance for the same package.
	 */
	public CardReaderManager(String clientPackageName) {
		this.clientPackageName = clientPackageName;
		registerCommonCards();
		registerProCards();
	}

	/**
	 * Returns the manager already recorded for the package, or makes and records one; HashMap
	 * accepts a null key, so a null package name becomes its own entry.
	 */
	public static CardReaderManager getOrCreate(String packageName) {
		synchronized (instances) {
			CardReaderManager instance;
			if (!instances.containsKey(packageName)) {
				instance = new CardReaderManager(packageName);
				instances.put(packageName, instance);
			} else {
				instance = instances.get(packageName);
			}
			return instance;
		}
	}

	/**
	 * Bare names are the keys getCard uses for the "USERCARD" rack. The AT24C sizes differ only in
	 * the int passed, 0 for AT24C01 up to 6 for AT24C64, and AT1608 and AT153 get separate objects
	 * of one class.
	 */
	private void registerCommonCards() {
		cardDrivers.put("CPU", new g_2(clientPackageName,
				"USERCARD"));
		cardDrivers.put("AT102", new a_2(clientPackageName,
				4));
		cardDrivers.put("SIM4442", new n_2(
				clientPackageName, "USERCARD"));
		cardDrivers.put("SIM4428", new m_2(
				clientPackageName, "USERCARD"));
		cardDrivers.put("AT24C01", new c_2(
				clientPackageName, 0, "USERCARD"));
		cardDrivers.put("AT24C02", new c_2(
				clientPackageName, 1, "USERCARD"));
		cardDrivers.put("AT24C04", new c_2(
				clientPackageName, 2, "USERCARD"));
		cardDrivers.put("AT24C08", new c_2(
				clientPackageName, 3, "USERCARD"));
		cardDrivers.put("AT24C16", new c_2(
				clientPackageName, 4, "USERCARD"));
		cardDrivers.put("AT24C32", new c_2(
				clientPackageName, 5, "USERCARD"));
		cardDrivers.put("AT24C64", new c_2(
				clientPackageName, 6, "USERCARD"));
		cardDrivers.put("AT1608", new b_2(
				clientPackageName, "USERCARD"));
		cardDrivers.put("AT153", new b_2(
				clientPackageName, "USERCARD"));
	}

	/**
	 * The same name can map to a different class here than in getCard; for example, "CPU" gives
	 * k_2 here and g_2 there.
	 */
	private void registerProCards() {
		proCardDrivers.put("CPU", new k_2(clientPackageName, "USERCARD"));
		proCardDrivers.put("PRO", new k_2(clientPackageName, "USERCARD"));
		proCardDrivers.put("S50",
				new i_2(clientPackageName, "USERCARD"));
		proCardDrivers.put("S70", new i_2(clientPackageName,
				"USERCARD"));
	}

	public static CardReaderManager getInstance() {
		return getOrCreate(MasterController.getInstance().getClientPackageName());
	}

	/**
	 * Example: rack "SAM1" with name "CPU" gives key "SAM1/CPU", while rack "USERCARD" gives key
	 * "CPU" and hits the registered entry.
	 */
	public synchronized h_2 getCard(String cardRack, String cardName) {
		String key;
		if (cardRack.equals("USERCARD")) {
			key = cardName;
		} else {
			key = new StringBuilder(cardRack).append('/').append(cardName).toString();
		}
		h_2 card = cardDrivers.get(key);
		if (card != null) {
			return card;
		}
		// Reached only on a cache miss; a name not listed here leaves card null, and that null is
		// stored and returned.
		if (cardName.equals("CPU")) {
			card = new g_2(clientPackageName, cardRack);
		} else if (cardName.equals("AT153")) {
			card = new b_2(clientPackageName, cardRack);
		} else if (cardName.equals("AT1608")) {
			card = new b_2(clientPackageName, cardRack);
		} else if (cardName.equals("AT102")) {
			// Unlike the registered AT102 entry, this one also receives the rack.
			card = new a_2(clientPackageName,
					4, cardRack);
		} else if (cardName.equals("SIM4442")) {
			card = new n_2(clientPackageName, cardRack);
		} else if (cardName.equals("SIM4428")) {
			card = new m_2(clientPackageName, cardRack);
		} else if (cardName.equals("AT24C01")) {
			card = new c_2(clientPackageName,
					0, cardRack);
		} else if (cardName.equals("AT24C02")) {
			card = new c_2(clientPackageName,
					1, cardRack);
		} else if (cardName.equals("AT24C04")) {
			card = new c_2(clientPackageName,
					2, cardRack);
		} else if (cardName.equals("AT24C08")) {
			card = new c_2(clientPackageName,
					3, cardRack);
		} else if (cardName.equals("AT24C16")) {
			card = new c_2(clientPackageName,
					4, cardRack);
		} else if (cardName.equals("AT24C32")) {
			card = new c_2(clientPackageName,
					5, cardRack);
		} else if (cardName.equals("AT24C64")) {
			card = new c_2(clientPackageName,
					6, cardRack);
		}
		cardDrivers.put(key, card);
		return card;
	}

	public synchronized l_2 getProCard(String cardRack,
			String cardName) {
		String key;
		if (cardRack.equals("USERCARD")) {
			key = cardName;
		} else {
			key = new StringBuilder(cardRack).append('/').append(
					cardName).toString();
		}
		l_2 card = proCardDrivers.get(key);
		if (card != null) {
			return card;
		}
		if (cardName.equals("CPU")) {
			card = new k_2(clientPackageName, cardRack);
		} else if (cardName.equals("PRO")) {
			card = new k_2(clientPackageName, cardRack);
		} else if (cardName.equals("S50")) {
			card = new i_2(clientPackageName, cardRack);
		} else if (cardName.equals("S70")) {
			card = new i_2(clientPackageName, cardRack);
		}
		// As in getCard, an unlisted name stores and returns null.
		proCardDrivers.put(key, card);
		return card;
	}

}
