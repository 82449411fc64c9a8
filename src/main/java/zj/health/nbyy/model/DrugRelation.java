package zj.health.nbyy.model;

/**
 * The relation id of a drug class, which the next level's request carries.
 */
public class DrugRelation {
	public int relationId;
}
