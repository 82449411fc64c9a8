package zj.health.nbyy.model;

/**
 * A front-page notice; the front page keeps three slots for them.
 */
public class NoticeInfo {
}
