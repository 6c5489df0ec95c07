/*
 * Only a JobScheduler id; JobRunner.enqueue turns it into a JobInfo.
 */
package app.coinflip;

/** A background job, by its id in the JobScheduler. */
public final class JobSpec
{
	public final int id;

	public JobSpec(final int id)
	{
		this.id = id;
	}
}
