package phone.com.belvilio.view;

/**
 * Moves the pager one page forward, jumping without animation back to page 0 after the last page.
 */
final class AutoScrollTask implements Runnable {
	final MyViewPager pager;

	AutoScrollTask(MyViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void run() {
		// Does nothing when detached or when pageCount is 0 or 1, as there is nothing to cycle.
		if (!pager.attached || pager.pageCount == 0 || pager.pageCount == 1) {
			return;
		}
		int currentItem = pager.getCurrentItem();
		currentItem++;
		if (currentItem > pager.pageCount - 1) {
			pager.setCurrentItem(0, false);
		} else {
			pager.setCurrentItem(currentItem, true);
		}
	}
}
