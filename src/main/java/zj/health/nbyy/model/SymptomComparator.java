package zj.health.nbyy.model;

import java.util.Comparator;

/**
 * Orders body parts, symptoms and questions by id.
 */
public class SymptomComparator implements Comparator<IdNameItem> {
	public int compare(IdNameItem a, IdNameItem b) {
		return a.id < b.id ? -1 : (a.id == b.id ? 0 : 1);
	}
}
