package zj.health.nbyy.file.record;

/**
 * A person one has booked for, as the people store keeps them.
 */
public class CachedRecord {
	private final int id;
	private final String name;
	private final String idCard;

	public CachedRecord(int id, String name, String idCard) {
		this.id = id;
		this.name = name;
		this.idCard = idCard;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIdCard() {
		return idCard;
	}
}
