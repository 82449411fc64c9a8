package zj.health.nbyy.adapter;

/**
 * The screen that shows the chosen symptoms: a row's remove button calls it.
 */
public interface SymptomListCallback {
	void removeSymptom(int id);
}
